#!/bin/bash
# Unpacks the AAR dependencies onto the class paths and makes R and target/resources.ap_ with
# Debian's aapt from src/main/res and every AAR's res (see ../shared/BUILD-NOTES.md).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/merged-assets $T/aar
unpack() { # $1 aar, $2 class folder
  local name d; name=$(basename "$1" .aar); d=$T/aar/$name
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"; rm -f "$2/META-INF/MANIFEST.MF"
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's/(<attr)[[:space:]]+format="[^"]*"([[:space:]]+name="android:)/\1\2/g; s/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/merged-assets/
  touch "$d/.done"
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
RES=(-S src/main/res); PKGS=()
for a in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" \
  -A $T/merged-assets -J $T/generated-sources/r -F $T/resources.ap_
