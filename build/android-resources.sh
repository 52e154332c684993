#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar (and target/test-aar), puts their
# classes where javac and the tests find them (target/classes, target/test-classes), and links the
# app's resources with theirs into target/resources.ap_ and the R classes under
# target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
out=target; rm -rf $out/aar-x $out/generated-sources/r; mkdir -p $out/aar-x $out/generated-sources/r $out/classes $out/test-classes $out/no-assets
S=""; P=""
for a in $out/aar/*.aar $out/test-aar/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=$out/aar-x/$n; c=$out/classes
  case "$a" in $out/test-aar/*) [ -d $d ] && continue; c=$out/test-classes ;; esac
  mkdir -p $d; unzip -q -o "$a" -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $c -x 'META-INF/*' 2> /dev/null
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    # Debian's aapt knows <item type="id"> but not the shorter <id> tag.
    grep -rlE '<id name=' $d/res | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    S="$S -S $d/res"
  fi
  [ -s $d/R.txt ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  ${P:+--extra-packages ${P#:}} -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r -F $out/resources.ap_
