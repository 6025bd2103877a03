#!/usr/bin/env bash
# Run by the build (generate-sources) in target/: puts the classes of the AARs that Maven copied
# to aar/main and aar/test on the class paths, and has Debian's aapt make R for the app and the
# AAR packages, plus the resources apk that Robolectric loads.
set -e
basedir=$1 framework=$2
mkdir -p classes test-classes generated-sources/r aapt
unpack() {
  for a in aar/$1/*/*.aar; do
    d=$(dirname "$a")
    if [ "$1" = test ] && [ -d "aar/main/$(basename "$d")" ]; then continue; fi
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack main classes
if [ -d aar/test ]; then unpack test test-classes; fi
res='' pkgs=''
for d in aar/main/*/; do
  if [ -d "$d/res" ]; then
    # aapt 1 reads no <id name="x"/> (aapt2's form) in values.
    find "$d/res" -name '*.xml' -exec sed -i 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" \
  $res -I "$framework" -J generated-sources/r --extra-packages "${pkgs#:}" -F aapt/resources.ap_
