#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts
# their classes on the class path (target/classes; androidx.test:monitor's in target/test-classes),
# and runs aapt over the app's and the AARs' res: R for the app and every library, and the resource
# package (target/resources.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x && mkdir -p aar-x classes test-classes generated-sources/r
res=() pkgs=()
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  # core-splashscreen's values-v31 names API-31 framework attributes that aapt's API-29 framework lacks.
  rm -rf "$d/res/values-v31"
  if [ -d "$d/res" ]; then
    # aapt 10 rejects <id name="x"/>.
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" ?/>#<item name="\1" type="id"/>#g' {} +
    res+=(-S "$d/res")
  fi
  [ ! -s "$d/R.txt" ] || pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in test-aar/*.aar; do
  unzip -p "$aar" classes.jar > test-aar/classes.jar
  unzip -qo test-aar/classes.jar -d test-classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
