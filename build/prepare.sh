#!/bin/sh
# Build step (generate-sources): unpacks the AAR dependencies into the class folders, jetifies the android.support
# ones, links all resources with Debian's aapt2 and writes the R classes of the app and of each library.
# Usage: sh build/prepare.sh <build dir>
set -e
T=$1
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
for f in com.alibaba.android.vlayout cn.bingoogolapple.bga-banner; do
  java -cp "$T/jetifier/*" build/Jetify.java "$T/aar-files/$f.aar" "$T/aar-files/$f.jetified"
  mv "$T/aar-files/$f.jetified" "$T/aar-files/$f.aar"
done
overlays=""
unpack() { # $1 aar folder, $2 class folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$T/res/$(basename "$d").zip"
      overlays="$overlays -R $T/res/$(basename "$d").zip"
    fi
  done
}
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay $overlays -R "$T/res/app.zip" \
  -o "$T/resources.ap_" --java "$T/generated-sources/r" --output-text-symbols "$T/R.txt"
# Each library's R: its own symbols with the values the app's link gave them.
for d in "$T"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ ! -e "$T/generated-sources/r/$(echo "$pkg" | tr . /)/R.java" ] || continue
  mkdir -p "$T/generated-sources/r/$(echo "$pkg" | tr . /)"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    ($2 " " $3) in val { items[$2] = items[$2] "    public static " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " val[$2 " " $3] ";\n" }
    END { for (t in items) print "  public static final class " t " {\n" items[t] "  }"; print "}" }
  ' "$T/R.txt" "$d/R.txt" > "$T/generated-sources/r/$(echo "$pkg" | tr . /)/R.java"
done
