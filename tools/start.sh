#!/usr/bin/env bash
# Starts the app as Android does (the manifest's Application, then its launcher activity) inside
# Robolectric, with the stub API server running, and saves a PNG of the screen it shows to
# ./start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
java -cp target/classes apiserver.StubApiServer &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
mvn -B -q surefire:test -Dtest=AppStartTest
cp target/start-screen.png start-screen.png
echo "saved start-screen.png"
