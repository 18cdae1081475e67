#!/usr/bin/env bash
# Android pre-build step for a Maven-only build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the AARs to target/aars/{main,test}).
#
#  0. stage the compiled sources: src/main/java and stubs/libs, less the files listed in
#     not-yet-built.txt -> target/staged-sources (kotlinc and javac both read that copy)
#  1. explode every AAR; put its classes.jar (+ libs/*.jar) contents into target/classes
#     (test-only AARs into target/test-classes) -> they are on kotlinc/javac/surefire class paths
#  2. turn the hand-kept R.java into an aapt2 --stable-ids file (fixed ids stay fixed)
#  3. aapt2 compile + link: every AAR's res + app res -> target/aapt/app.ap_, and R.java for every
#     library package (+ extra app packages) -> target/generated-sources/aapt
#  4. check that every resource present has the id the hand-kept R.java gives it
#  5. write com/android/tools/test_config.properties for Robolectric (binary resources)
#
# usage: android-prebuild.sh BASEDIR APP_PACKAGE [EXTRA_PACKAGES colon-separated]
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
APP_PKG=${2:?app package}
EXTRA_APP_PKGS=${3:-}
T="$BASE/target"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
APP_R="$BASE/src/main/java/${APP_PKG//.//}/R.java"
# Debian's "aapt" package ships aapt2 too; aapt (v1) cannot keep attr at a type id other than 0x01
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

[ -x "$AAPT2" ] || { echo "ERROR: $AAPT2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "ERROR: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# ---------------------------------------------------------------- 0. staged sources
STAGED="$T/staged-sources"
rm -rf "$STAGED"
mkdir -p "$STAGED"
cp -r "$BASE/src/main/java/." "$STAGED/"
[ -d "$BASE/stubs/libs" ] && cp -r "$BASE/stubs/libs/." "$STAGED/"
excluded=0
if [ -f "$BASE/not-yet-built.txt" ]; then
  while read -r path _; do
    case "$path" in ''|'#'*) continue ;; esac
    rel=${path#src/main/java/}
    rel=${rel#stubs/libs/}
    rm -f "$STAGED/$rel"
    excluded=$((excluded + 1))
  done < "$BASE/not-yet-built.txt"
fi
echo "android-prebuild: staged sources less $excluded not-yet-built files"

EXPLODED="$T/aar-exploded"
OUT="$T/aapt"
GEN="$T/generated-sources/aapt"
rm -rf "$EXPLODED" "$OUT" "$GEN"
mkdir -p "$EXPLODED" "$OUT/gen" "$OUT/public-res/values" "$OUT/assets" "$GEN" "$T/classes" "$T/test-classes"

# ---------------------------------------------------------------- 1. AARs
res_dirs=()
lib_pkgs=()
explode() { # $1=aar $2=class output dir $3=wantRes
  local aar=$1 classes=$2 name dir pkg
  name=$(basename "$aar" .aar)
  dir="$EXPLODED/$name"
  mkdir -p "$dir"
  unzip -qq -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF" "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA "$classes/module-info.class"
  if [ "$3" = yes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("$dir/res")
  fi
  if [ "$3" = yes ] && [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && lib_pkgs+=("$pkg")
  fi
  return 0
}
shopt -s nullglob
for aar in "$T"/aars/main/*.aar; do explode "$aar" "$T/classes" yes; done
for aar in "$T"/aars/test/*.aar; do   # test-only AARs (e.g. androidx.test:monitor from Robolectric)
  [ -f "$T/aars/main/$(basename "$aar")" ] || explode "$aar" "$T/test-classes" no
done

# aapt1-compat rewrite of AAR values (they were made for aapt2 / compileSdk >= 31):
#  - aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
#  - androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in ColorStateListItem,
#    unknown to the API 29 framework-res aapt links against: drop it (used only by
#    ColorStateListInflaterCompat below API 31; its styleable index is re-added to androidx.core.R
#    further down so the classes still link).
strip_lstar=yes   # not needed when -I has API >= 31 (e.g. ANDROID_FRAMEWORK_RES=android-all 14 jar)
if "$AAPT2" dump resources "$FRAMEWORK_RES" 2>/dev/null | grep -c ' attr/lStar ' >/dev/null; then strip_lstar=no; fi
for f in "$EXPLODED"/*/res/values*/*.xml; do
  if grep -qE '<id ' "$f"; then
    sed -i -E 's#<id ([^>]*[^/])/?>#<item type="id" \1/>#g; s#<item type="id" ([^>]*[^/ ]) */>#<item type="id" \1/>#g' "$f"
  fi
  if [ "$strip_lstar" = yes ] && grep -q 'name="android:lStar"' "$f"; then
    sed -i '/<attr name="android:lStar"\/>/d' "$f"
  fi
done

# ---------------------------------------------------------------- 2. fixed ids from R.java
# R field names have '.' mangled to '_' (styles): map them back using the names in res/values*.
grep -rhoE 'name="[^"]*\.[^"]*"' "$APP_RES"/values* 2>/dev/null | sed 's/name="//; s/"$//' | sort -u > "$OUT/dotted-names.txt" || true
r_to_ids() { # prints: type name 0xid   for every int field of R.java outside styleable
  awk -v dotted="$OUT/dotted-names.txt" '
    BEGIN { while ((getline n < dotted) > 0) { m = n; gsub(/\./, "_", m); real[m] = n } }
    /public static final class [a-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
    type != "styleable" && /public static final int [A-Za-z0-9_]+ *= *0x7f[0-9a-fA-F]+/ {
      line = $0; sub(/.*public static final int /, "", line)
      name = line; sub(/ *=.*/, "", name)
      id = line; sub(/.*= */, "", id); sub(/;.*/, "", id)
      if (name in real) name = real[name]
      print type, name, id
    }' "$APP_R"
}
r_to_ids > "$OUT/fixed-ids.txt"
# (a) aapt2 --stable-ids file (default: ids kept, resources stay private, all attrs in one type)
awk -v p="$APP_PKG" '{ printf "%s:%s/%s = %s\n", p, $1, $2, $3 }' "$OUT/fixed-ids.txt" > "$OUT/stable-ids.txt"
# (b) res/values/public.xml (ID_MODE=public; aapt2 then moves the non-public attrs to a type
#     "^attr-private" with its own type id; aapt (v1) aborts "First type is not attr!" unless attr is 0x01)
awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
     { if ($1 == "id") printf "    <item type=\"id\" name=\"%s\" />\n", $2
       printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", $1, $2, $3 }
     END { print "</resources>" }' "$OUT/fixed-ids.txt" > "$OUT/public-res/values/public.xml"

# ---------------------------------------------------------------- 3. aapt2 compile + link
extra_pkgs=$(printf '%s\n' "${lib_pkgs[@]}" $(echo "$EXTRA_APP_PKGS" | tr ':' ' ') | grep -v "^$APP_PKG\$" | sort -u | paste -sd: -)
mkdir -p "$OUT/compiled"
overlays=()
i=0
for d in "${res_dirs[@]}" "$APP_RES"; do   # libraries first, app last: with -R the LAST one wins
  i=$((i + 1))
  z="$OUT/compiled/$(printf %03d $i)-$(basename "$(dirname "$d")").zip"
  "$AAPT2" compile --dir "$d" -o "$z"
  overlays+=(-R "$z")
done
id_args=(--stable-ids "$OUT/stable-ids.txt")
if [ "${ID_MODE:-stable}" = public ]; then
  "$AAPT2" compile --dir "$OUT/public-res" -o "$OUT/compiled/999-public.zip"
  overlays+=(-R "$OUT/compiled/999-public.zip")
  id_args=()
fi
assets_arg=()
[ -d "$APP_ASSETS" ] && assets_arg=(-A "$APP_ASSETS")
set -x
"$AAPT2" link -o "$OUT/app.ap_" \
  -I "$FRAMEWORK_RES" \
  --manifest "$MANIFEST" \
  --auto-add-overlay "${overlays[@]}" \
  "${id_args[@]}" \
  "${assets_arg[@]}" \
  --java "$OUT/gen" --extra-packages "$extra_pkgs" \
  --output-text-symbols "$OUT/R.txt"
{ set +x; } 2>/dev/null

# generated R for the app package is NOT used (R.java is kept as source); keep it for the check
mv "$OUT/gen/${APP_PKG//.//}/R.java" "$OUT/R-app-generated.java"
rm -rf "$OUT/gen/${APP_PKG//.//}"
cp -r "$OUT/gen/." "$GEN/"

# re-add the styleable index dropped with android:lStar (keeps androidx.core classes linkable)
core_r="$GEN/androidx/core/R.java"
if [ -f "$core_r" ] && ! grep -q 'ColorStateListItem_android_lStar' "$core_r" && grep -q 'ColorStateListItem_lStar' "$core_r"; then
  sed -i 's/\(public static final int ColorStateListItem_lStar\)=\([0-9]*\);/\1=\2;\n        public static final int ColorStateListItem_android_lStar=\2;/' "$core_r"
fi

# ---------------------------------------------------------------- 4. id check
norm() { # class.field=0x.. for every int field outside styleable
  awk '/public static final class [a-z_]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
       /public static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/ {
         l = $0; sub(/.*public static final int /, "", l); gsub(/ /, "", l); sub(/;.*/, "", l); print type "." l }' "$1" | sort
}
norm "$APP_R" > "$OUT/ids-kept.txt"
norm "$OUT/R-app-generated.java" > "$OUT/ids-aapt.txt"
# only the resources that exist are compared: every name in both tables must have one id
missing=$(LC_ALL=C join -t= <(LC_ALL=C sort -t= -k1,1 "$OUT/ids-kept.txt") \
                             <(LC_ALL=C sort -t= -k1,1 "$OUT/ids-aapt.txt") | awk -F= '$2 != $3' || true)
if [ -n "$missing" ]; then
  echo "ERROR: ids in $APP_R differ from the resource table aapt built (name=R.java=aapt):" >&2
  echo "$missing" | head -50 >&2
  exit 1
fi

# ---------------------------------------------------------------- 5. Robolectric build-system API
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/app.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prebuild: $(ls "$T"/aars/main/*.aar | wc -l) main AARs, ${#res_dirs[@]} res dirs, $(wc -l < "$OUT/ids-kept.txt") fixed ids checked, R for: $extra_pkgs"
