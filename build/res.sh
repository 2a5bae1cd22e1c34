#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars: classes into target/classes, res and assets
# beside them; then Debian's aapt compiles the app's res with every AAR's res into
# target/resources.ap_ and writes R.java for the app and each library package.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/tmp"
res=(-S "$base/src/main/res"); assets=(); pkgs=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*')
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not take the <id name="x"/> shorthand
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
