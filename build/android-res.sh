#!/usr/bin/env bash
# Turns the AARs that Maven copied into what javac and Robolectric need:
# R classes and the resource table (aapt, Debian's framework-res.apk), and the AARs' classes.
# Usage: android-res.sh BASEDIR TARGET FRAMEWORK_APK
set -euo pipefail
base=$1; target=$2; framework=$3
x="$target/aar-x"
rm -rf "$x"; mkdir -p "$x" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 aar folder, $2 classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    echo "$d"
  done
}
main_aars=$(unpack "$target/aar" "$target/classes")
unpack "$target/test-aar" "$target/test-classes" > /dev/null

res_args=(-S "$base/src/main/res"); packages=()
for d in $main_aars; do
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
