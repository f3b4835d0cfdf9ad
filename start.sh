#!/usr/bin/env bash
# Starts the operator's web API stand-in (stubs/ApiServer.java) on a port of this machine, then
# the app (AppStart, the launcher's part) with its data refresh pointed at it.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8089}
java stubs/ApiServer.java "$port" stubs/api-data.json &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
mvn -q test -Dtest=AppStart -Dapi.url="http://127.0.0.1:$port/service/api?"
