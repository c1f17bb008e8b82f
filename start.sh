#!/usr/bin/env bash
# Starts the program as Android does, under Robolectric (its host here): MyApplication, then the
# launcher activity from the manifest, with the back end's stand-in running. Leaves
# target/screenshots/start.png and prints the texts on the screen.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E '^(screen|texts):' || { echo "start failed: see target/surefire-reports"; exit 1; }
