#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies has put
# the AARs in target/aars/main (app) and target/aars/all (app + tests). It
#   1. unzips each AAR into target/aar/<group.artifact>/ and its classes.jar (and libs/*.jar) into
#      target/classes (test-only AARs: target/test-classes), META-INF included (.kotlin_module files);
#   2. makes the AARs' res readable by aapt 1 and the API 29 framework-res (build-tools/fix-aar-res.pl:
#      <id name="x"/> -> <item name="x" type="id"/>, drops android:lStar, inlines aapt2 macros ...);
#   3. runs aapt: R classes for the app and every library with resources in target/generated-sources/r,
#      and the resource table target/resources.ap_ that Robolectric loads (test_config.properties).
# Each step is skipped when its inputs did not change, so it is cheap to run again.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")/.."

T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.daldaro.browser
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "prepare-android.sh: aapt or $FW missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unz() { # unz ZIP DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (z=$(realpath "$1"); cd "$2" && jar xf "$z"); fi
}

mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
res_args=() pkgs=()
shopt -s nullglob
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  out="$T/test-classes"; [ -f "$T/aars/main/$name.aar" ] && out="$T/classes"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    unz "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && unz "$dir/classes.jar" "$out"
    for j in "$dir"/libs/*.jar; do unz "$j" "$out"; done
    if [ -d "$dir/res" ]; then
      perl build-tools/fix-aar-res.pl "$dir/res"
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
done

# aapt, only when an input is newer than its output
AP="$T/resources.ap_"
R_DIR="$T/generated-sources/r"
inputs=(src/main/AndroidManifest.xml src/main/res "$T"/aar/*/.done)
[ -d src/main/assets ] && inputs+=(src/main/assets)
if [ -f "$AP" ] && [ -d "$R_DIR" ] && [ -z "$(find "${inputs[@]}" -newer "$AP" -print -quit)" ]; then
  exit 0
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$extra" -J "$R_DIR" -F "$AP"

# Strip aapt's javadoc (4/5 of the text, which Kotlin would parse), and since library code reads
# R.styleable.X_android_lStar while android:lStar was dropped, point X_android_lStar at X_lStar.
find "$R_DIR" -name R.java -print0 | xargs -0 -r perl -0pi -e '
  s{/\*\*.*?\*/}{}gs; s{^\s*\n}{}mg;
  s{^(\s*)public static final int (\w+)_lStar\s*=\s*(\w+);$}{$1public static final int $2_lStar=$3;\n$1public static final int $2_android_lStar=$3;}mg;'
