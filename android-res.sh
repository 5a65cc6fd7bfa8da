#!/bin/bash
# Android resources and AAR classes for a plain-Maven build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs
# to target/aars/main (compile+runtime scope) and target/aars/test (test scope).
#   usage: android-res.sh BASEDIR ANDROID_ALL_JAR
# Needs: aapt2 (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
# (Debian package android-framework-res, API 29), unzip, perl, javap (JDK).
set -euo pipefail
BASEDIR=$1
ANDROID_ALL=$2
TARGET=$BASEDIR/target
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -n1)

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/flat" "$OUT/aars" "$OUT/extra/res/values" "$TARGET/classes" \
         "$TARGET/test-classes/com/android/tools"

# 1. framework-extra.apk: public framework resources newer than API 29 (e.g. android:attr/lStar,
#    android:color/system_accent1_600), with the ids that android-all's android.R gives them.
#    Values are placeholders: only names and ids matter, at run time Robolectric uses SDK 35's own.
aapt2 dump resources "$FW" | sed -n 's/^ *resource \(0x[0-9a-f]*\) .* PUBLIC$/\1/p' > "$OUT/extra/known.txt"
javap -constants -cp "$ANDROID_ALL" \
    $(printf 'android.R$%s ' attr color dimen string style drawable integer bool array fraction id plurals) |
awk -v known="$OUT/extra/known.txt" '
  BEGIN { while ((getline l < known) > 0) k[l] = 1
          print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); next }
  $1 == "public" && $4 == "int" && $6 == "=" {
    n = $5; v = $7; sub(/;/, "", v); id = sprintf("0x%08x", v)
    if (id in k) next
    if (t == "style") gsub(/_/, ".", n)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, id
    if (t == "attr") printf "  <attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n", n
    else if (t == "color" || t == "drawable") printf "  <%s name=\"%s\">#00000000</%s>\n", t, n, t
    else if (t == "dimen") printf "  <dimen name=\"%s\">0dp</dimen>\n", n
    else if (t == "string") printf "  <string name=\"%s\"></string>\n", n
    else if (t == "style") printf "  <style name=\"%s\"/>\n", n
    else if (t == "integer") printf "  <integer name=\"%s\">0</integer>\n", n
    else if (t == "bool") printf "  <bool name=\"%s\">false</bool>\n", n
    else if (t == "fraction") printf "  <fraction name=\"%s\">0%%</fraction>\n", n
    else if (t == "array") printf "  <array name=\"%s\"/>\n", n
    else if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", n
    else if (t == "plurals") printf "  <plurals name=\"%s\"><item quantity=\"other\"></item></plurals>\n", n
  }
  END { print "</resources>" }' > "$OUT/extra/res/values/public.xml"
echo '<manifest package="android"/>' > "$OUT/extra/AndroidManifest.xml"
aapt2 compile --dir "$OUT/extra/res" -o "$OUT/extra/res.zip"
aapt2 link -x -I "$FW" --manifest "$OUT/extra/AndroidManifest.xml" -o "$OUT/framework-extra.apk" "$OUT/extra/res.zip"

# 2. AARs: unzip; classes.jar (+ libs/*.jar) -> target/classes (test scope: target/test-classes)
for scope in main test; do
  classes=$TARGET/classes
  if [ $scope = test ]; then classes=$TARGET/test-classes; fi
  for aar in "$TARGET/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$OUT/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
done

# 3. Debian's aapt2 (Android 10) knows no <macro> (material >= 1.6 has them): expand @macro/x by hand
perl -0777 -ne 'while (/<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { print "$1\t$2\n" }' \
    "$OUT"/aars/*/res/values/*.xml > "$OUT/macros.tsv" 2>/dev/null || true
if [ -s "$OUT/macros.tsv" ]; then
  grep -rlE '<macro |@macro/' "$OUT"/aars/*/res | MACROS=$OUT/macros.tsv xargs -r perl -0777 -i -pe '
    BEGIN { local $/ = "\n"; open(F, "<", $ENV{MACROS}) or die;
            while (<F>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>\n?//gs;
    1 while s/\@macro\/(\w+)/$m{$1}/ge;'
fi

# 4. compile each AAR's res; an R class for each AAR package that has res or whose classes use its R
overlays=()
assets=()
packages=()
for dir in "$OUT"/aars/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$OUT/flat/$name.zip"
    overlays+=(-R "$OUT/flat/$name.zip")
    packages+=("$pkg")
  elif [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | { grep -vx -e "$APP_PACKAGE" -e '' || true; } | sort -u | paste -sd: -)
if [ -n "$extra" ]; then extra=(--extra-packages "$extra"); else extra=(); fi

# 5. link app + AAR res against framework-res.apk (+ framework-extra.apk) into one resource apk,
#    and write R.java for the app package and every AAR package. -R overlays: the last one wins,
#    so the app's own res go last.
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$OUT/flat/app.zip"
if [ -d "$BASEDIR/src/main/assets" ]; then assets=(-A "$BASEDIR/src/main/assets" "${assets[@]}"); fi
aapt2 link -o "$OUT/resources.ap_" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$OUT/framework-extra.apk" \
  --auto-add-overlay "${overlays[@]}" -R "$OUT/flat/app.zip" "${assets[@]}" \
  --java "$GEN" "${extra[@]}"

# 6. Robolectric reads com/android/tools/test_config.properties from the test class path
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
PROPS
