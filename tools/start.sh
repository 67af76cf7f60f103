#!/bin/bash
# The start (README): builds the app, then runs it under Robolectric with the replacement back-end beside it.
# Commands come from standard input, one a line (README: "Start the app"): click ID [N] | type ID TEXT | key ID | tap TEXT [N] | ...
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.cytetec.muska.Launcher
