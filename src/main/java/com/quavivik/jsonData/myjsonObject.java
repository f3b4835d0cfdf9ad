/*
 * Root object for one JSON response: a status and a message, plus one list for each catalog
 * section, such as menu entries, voice packages, internet packages, migration offers, web links,
 * customer care points, useful contacts, vas nodes and images. Gson fills each field from the JSON
 * key of the same name unless @SerializedName gives another key. Every list starts empty, so a
 * section missing from the response reads back as an empty list, not null.
 */
package com.quavivik.jsonData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class myjsonObject {

	/**
	 * Public and pre-set, so callers read them directly; a response without these keys leaves the
	 * initial values in place.
	 */
	public String status = "";
	public String msg = "";
	

	/**
	 * Filled from the key list; getlist and setlist below are its accessors.
	 */
	private List<manuPage> list = new ArrayList<manuPage>();
	private List<packages> g3_packages  = new ArrayList<packages>();
	private List<packages> prepaid_packages  = new ArrayList<packages>();
	private List<packages> postpaid_packages = new ArrayList<packages>();
	/**
	 * The annotation's key, not the field name, selects which JSON array fills this list, so
	 * renaming the field alone leaves the mapping unchanged.
	 */
	@SerializedName("teletalk_corporate")
	private List<packages> corporate_packages = new ArrayList<packages>();
	private List<internetPackage> g2_prepaid_internet_packages = new ArrayList<internetPackage>();
	private List<internetPackage> g2_postpaid_internet_packages = new ArrayList<internetPackage>();
	private List<internetPackage> g3_prepaid_internet_packages = new ArrayList<internetPackage>();
	private List<internetPackage> g3_postpaid_internet_packages = new ArrayList<internetPackage>();
	/**
	 * The two corporate internet lists each read their own annotated key, and Gson rejects a class
	 * in which two fields share one key, so these keys must stay distinct.
	 */
	@SerializedName("teletalk_corporate_prepaid")
	private List<internetPackage> corporate_prepaid_internet_packages = new ArrayList<internetPackage>();
	@SerializedName("teletalk_corporate_postpaid")
	private List<internetPackage> corporate_postpaid_internet_packages = new ArrayList<internetPackage>();
	private List<migrationPackage> package_migration = new ArrayList<migrationPackage>();
	private List<webLink> web_links = new ArrayList<webLink>();
	private List<customerCare> customer_cares = new ArrayList<customerCare>();
	private List<usefulInfo> useful_contacts  = new ArrayList<usefulInfo>();
	/**
	 * The annotation names the same key as the field, so the mapping does not change here; it
	 * keeps the key fixed if the field is ever renamed.
	 */
	@SerializedName("vas")
	private List<Vas> vas  = new ArrayList<Vas>();
	/**
	 * Filled from the key images, while its accessors getImageData and setImageData carry names
	 * that differ from the key.
	 */
	private List<ImageData> images = new ArrayList<ImageData>();
	
	/**
	 * Each getter returns the stored list itself, so adding to the returned list changes this
	 * object; each setter swaps in the given reference, and passing null makes the matching getter
	 * return null.
	 */
	public List<manuPage> getlist(){
		return list;
	}
	public void setlist(List<manuPage>  list){
		this.list=list;
	}
	
	public List<packages> getg3_packages(){
		return g3_packages;
	}
	public void setg3_packages(List<packages>  g3_packages){
		this.g3_packages=g3_packages;
	}
	
	public List<packages> getprepaidPackage(){
		return prepaid_packages;
	}
	public void setprepaidPackage(List<packages>  prepaidPackage){
		prepaid_packages=prepaidPackage;
	}
	
	public  List<packages> getpostpaidPackage(){
		return postpaid_packages;
	}
	public void setpostpaidPackage(List<packages>  postpaidPackage){
		postpaid_packages=postpaidPackage;
	}
	
	public  List<packages> getCorporatePackage(){
		return corporate_packages;
	}
	public void setCorporatePackage(List<packages>  CorporatePackage){
		corporate_packages=CorporatePackage;
	}
	
	public List<internetPackage> getg2_prepaid_internet_packages(){
		return g2_prepaid_internet_packages;
	}
	public void setg2_prepaid_internet_packages(List<internetPackage>  g2_prepaid_internet_packages){
		this.g2_prepaid_internet_packages=g2_prepaid_internet_packages;
	}
	public List<internetPackage> getg2_postpaid_internet_packages(){
		return g2_postpaid_internet_packages;
	}
	public void setg2_postpaid_internet_packages(List<internetPackage>  g2_postpaid_internet_packages){
		this.g2_postpaid_internet_packages=g2_postpaid_internet_packages;
	}
	public List<internetPackage> getg3_prepaid_internet_packages(){
		return g3_prepaid_internet_packages;
	}
	public void setg3_prepaid_internet_packages(List<internetPackage>  g3_prepaid_internet_packages){
		this.g3_prepaid_internet_packages=g3_prepaid_internet_packages;
	}
	public List<internetPackage> getg3_postpaid_internet_packages(){
		return g3_postpaid_internet_packages;
	}
	public void setg3_postpaid_internet_packages(List<internetPackage>  g3_postpaid_internet_packages){
		this.g3_postpaid_internet_packages=g3_postpaid_internet_packages;
	}
	
	public List<internetPackage> getCorporatePrepaidInternetPackage(){
		return corporate_prepaid_internet_packages;
	}
	public void setCorporatePrepaidInternetPackage(List<internetPackage>  CorporatePrepaidInternetPackage){
		corporate_prepaid_internet_packages=CorporatePrepaidInternetPackage;
	}
	public List<internetPackage>  getCorporatePostpaidInternetPackage(){
		return corporate_postpaid_internet_packages;
	}
	
	public void setCorporatePostpaidInternetPackage(List<internetPackage> CorporatePostpaidInternetPackage){
		corporate_postpaid_internet_packages=CorporatePostpaidInternetPackage;
	}
	public  List<migrationPackage>  getmigrationPackage(){
		return package_migration;
	}
	
	public void setmigrationPackage(List<migrationPackage> migrationPackage){
		package_migration=migrationPackage;
	}
	
	public List<webLink> getwebLink(){
		return web_links;
	}
	public void setwebLink(List<webLink>  webLink){
		web_links=webLink;
	}
	
	public List<customerCare> getcustomerCare(){
		return customer_cares;
	}
	
	public void setcustomerCare(List<customerCare>  customerCare){
		customer_cares=customerCare;
	}
	
	public List<usefulInfo> getuseful_contacts(){
		return useful_contacts;
	}
	public void setuseful_contacts(List<usefulInfo>  useful_contacts){
		this.useful_contacts=useful_contacts;
	}
	 
	public final List<Vas> getVas() {
		return vas;
	}


	public final void setVas(List<Vas> newVas) {
		this.vas=newVas;
	}
	
	
	public final List<ImageData> getImageData() {
		return images;
	}


	public final void setImageData(List<ImageData> ImageData) {
		this.images=ImageData;
	}
}
