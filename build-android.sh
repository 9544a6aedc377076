#!/usr/bin/env bash
# Android build steps Maven lacks: unpacks the AARs onto the class paths, runs aapt over the app's
# and the libraries' resources, writes each library's R class and Robolectric's test config.
# Arguments: the compile AARs and the test-only AARs, each a ':'-separated list (from pom.xml).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/r-txt"

res_args=()
lib_packages=()
unpack() { # aar, class output folder
  local aar=$1 out=$2 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1):$dir/R.txt")
  fi
}
IFS=: read -ra compile_aars <<< "${1:-}"
for aar in "${compile_aars[@]}"; do [ -n "$aar" ] && unpack "$aar" "$T/classes"; done
IFS=: read -ra test_aars <<< "${2:-}"
for aar in "${test_aars[@]}"; do
  [[ -n "$aar" && ":${1:-}:" != *":$aar:"* ]] && unpack "$aar" "$T/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt" \
  -F "$T/resources.ap_"

# Each library's R: the names of its R.txt, with the ids aapt gave the app.
for entry in "${lib_packages[@]}"; do
  pkg=${entry%%:*}; rtxt=${entry#*:}
  [ "$pkg" = com.zalrivik.transhookup.transd ] && continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; byType[$2] = byType[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " v ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in byType) print "  public static final class " t " {\n" byType[t] "  }"
      print "}"
    }' "$rtxt" "$T/r-txt/R.txt" > "$out"
done

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" com.zalrivik.transhookup.transd \
  > "$T/test-classes/com/android/tools/test_config.properties"
