#!/usr/bin/env bash
# Builds the app, starts the server stand-in as a process on port 8089, runs the app from its launcher under Robolectric
# with the JVM's proxy setting pointed at the stand-in (src/test/java/.../Launch.java prints what each screen shows),
# then stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
port=8089
mvn -q -B compile test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" server.StandInServer "$port" &
server=$!
trap 'kill "$server"' EXIT
for _ in $(seq 100); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -q -B test -Dtest=Launch -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -Dsurefire.failIfNoSpecifiedTests=false
