#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto target/classes, resources aside),
# then has Debian's aapt make one.drama.shorts.R (and each library package's R) and the packaged
# resources that Robolectric reads.
set -euo pipefail
T=$1
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar"
stamp="$T/aar/.stamp"
if [ "$(cat "$stamp" 2>/dev/null)" != "$(ls "$T/aars")" ]; then
  rm -rf "$T/aar" && mkdir -p "$T/aar"
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt 1 mends: <id name> as <item type="id">, no format on android: attrs in a styleable
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
  done
  ls "$T/aars" > "$stamp"
fi
# every @+id/ of any layout, declared once, for forward references
gen="$T/res-ids/values" && mkdir -p "$gen"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat $(find src/main/res "$T"/aar/*/res -name '*.xml' 2>/dev/null) 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$gen/gen_ids.xml"
args=(-S src/main/res -S "$T/res-ids")
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/src" -F "$T/resources.ap_"
