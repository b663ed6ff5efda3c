#!/bin/bash
# Generates R.java (app + one R per AAR that has resources) and target/resources.ap_
# with Debian's aapt (v1, 10.0.0) against Debian's API-29 framework-res.apk.
# usage: aapt.sh <basedir> <builddir> <framework-res.apk> <app-package>
set -euo pipefail
BASE=$1; T=$2; FW=$3; PKG=$4
AARS=$T/aars
# unzip each copied .aar into its own folder (main and test scope)
for scope in main test; do
  out=$T/aars; [ $scope = test ] && out=$T/aars-test
  mkdir -p "$out"
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    # copy-dependencies for test scope also copies the main AARs: keep only the test-only ones
    [ $scope = test ] && [ -e "$T/aar-files/main/$(basename "$f")" ] && continue
    d=$out/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; unzip -q -o "$f" -d "$d"; fi
  done
done
# AAR values are written for aapt2; rewrite the two aapt2-only forms that aapt v1 rejects:
#  <id name="x"/>                           -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="..." name="android:foo"/>  -> <attr name="android:foo"/>  ("Attribute android:foo has already been defined")
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
GEN=$T/generated-sources/r
# up-to-date check: skip aapt when nothing it reads is newer than its output
if [ -f "$T/resources.ap_" ] && [ -d "$GEN" ] && \
   [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files/main" "$0" -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
RES_ARGS=(-S "$BASE/src/main/res")      # first -S wins: app res overrides libraries
EXTRA=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class is only needed for libraries that have resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
  fi
done
# aapt v1 rejects a forward reference "@id/x" before "@+id/x" (aapt2 allows it): declare every
# referenced id up front in a generated values file, passed as the last -S
IDS=$T/aapt-ids/res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"|>@id/[A-Za-z0-9_.]+<' "$BASE/src/main/res" "$AARS"/*/res 2>/dev/null \
    | sed -E 's#.*@id/([A-Za-z0-9_.]+).*#\1#' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt_forward_ids.xml"
RES_ARGS+=(-S "$T/aapt-ids/res")
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  -J "$GEN" \
  --custom-package "$PKG" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$T/resources.ap_"
