#!/bin/bash
# Starts the app: MainActivity in Robolectric (the host) with the stand-in server on loopback;
# writes PNGs of what the screen shows to target/start/.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
exec mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
