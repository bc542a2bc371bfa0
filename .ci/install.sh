#!/usr/bin/env bash
# Run once on a new machine (.ci/run runs it before `mvn test`): Debian's aapt (v1) and the API 29
# framework-res.apk it links against; unzip for android-deps/unpack-aars.sh.
# (python3 and perl, used by app/aapt.sh, are on the java-maven image already.)
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
