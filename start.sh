#!/usr/bin/env bash
# Starts the program: the backend stand-in on loopback (port 8080, the app's base_url setting), then the
# launcher activity in Robolectric, which prints the screen's texts and writes target/screenshots/launcher.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java stubs/api-server/ApiServer.java 8080 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
sleep 3
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  dev.selronex.channelpro.StartApp "$@"
