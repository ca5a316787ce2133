#!/usr/bin/env bash
# Unpacks the fetched AARs, puts their classes into target/classes and makes R with aapt
# for the app and every AAR's resources (see README).
set -euo pipefail
target="$1"
cd "$(dirname "$0")/.."
aar="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() pkgs=()
for f in "$aar"/*.aar "$aar"/test/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] || unzip -q -o "$f" -d "$d"
  out="$target/classes"; [[ "$f" == */test/* ]] && out="$aar/test/classes"
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  [[ "$f" == */test/* ]] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/htmleditor.ap_"
