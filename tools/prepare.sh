#!/usr/bin/env bash
# Build step run by Maven (generate-sources): stages the sources, unpacks the AARs and links the
# resources with aapt2, so that javac, kotlinc and Robolectric see one Android app.
# $1: the paths (relative to src/main/java) that stay out of the build for now.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.dalterel.resumemaker

# 1. Sources: src/main/java and stubs/, less the excluded paths. The R classes are generated below.
rm -rf "$T/src" && mkdir -p "$T/src"
cp -pr src/main/java/. "$T/src/"
[ -d stubs ] && cp -pr stubs/. "$T/src/"
for path in $1; do rm -rf "$T/src/$path"; done

# 2. AARs: classes into target/classes, resources compiled once each.
mkdir -p "$T/classes" "$T/aapt"
packages=$PKG:com.ralbenex.permissions:com.ralbenex.utils:com.kaopiz.kprogresshud
flats=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # Debian's framework is API 29: leave out -v30 and later folders, and android:lStar.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      sed -i '/<attr name="android:lStar"\/>/d' "$dir"/res/values/values.xml 2>/dev/null || true
      aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    fi
  fi
  [ -f "$T/aapt/$name.zip" ] || continue
  flats+=("$T/aapt/$name.zip")
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
rm -f "$T/aapt/app.zip"
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"

# 3. Fixed ids: the committed R classes (src/main/ids) and the numeric ids the code names.
ids="$T/aapt/stable-ids.txt"
for r in $(find src/main/ids -name 'R*.java'); do
  awk -v pkg=$PKG '
    /class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    /class R\$[a-z]+/ { match($0, /R\$[a-z]+/); type = substr($0, RSTART + 2, RLENGTH - 2) }
    /static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
      match($0, /= *[0-9]+/); v = substr($0, RSTART + 1, RLENGTH - 1) + 0
      printf "%s:%s/%s = 0x%08x\n", pkg, type, name, v
    }' "$r"
done > "$ids"
cat src/main/ids/numeric-ids.txt >> "$ids"

# 4. Link: the resource APK and the R classes of the app and of every library package. The R
#    classes are compiled first, since the permission code names R$id as a class file does.
rm -rf "$T/r"
aapt2 link --warn-manifest-validation -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids "$ids" --extra-packages "$packages" --java "$T/r" -o "$T/resources.ap_" \
  "${flats[@]}" "$T/aapt/app.zip"

# android:lStar (left out above) is read by androidx.core as the same index as its own lStar.
find "$T/r" -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar=([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)

# 5. Robolectric reads the linked resources and the manifest from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
