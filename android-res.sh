#!/bin/bash
# Run by exec-maven-plugin in generate-sources. Arg 1: ${project.basedir}.
# 1) unzips each AAR that copy-dependencies put in target/aar, 2) merges their classes.jar
# into target/classes, 3) runs aapt1 once: R.java for the app + every AAR package, and the
# binary resource APK that Robolectric loads (named in test_config.properties).
set -euo pipefail
B="$1"; T="$B/target"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/res"
res=(-S "$B/src/main/res")
# the foundation and the sign-in, share, upgrade and location libraries read their R from the same resources
pkgs=(com.didi.global.merchant com.didi.one.unifylogin.login cn.sharesdk.onekeyshare com.didichuxing.upgrade com.didichuxing.bigdata.dp.locsdk)
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # aapt1 rejects a format on a framework attr inside declare-styleable (aapt2 ignores it)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' -d "$T/classes"
  done
  # the old support library's resources stand in androidx core under the same names: its classes read them there
  case "$(basename "$aar")" in support-compat-*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=""; [ ${#pkgs[@]} -gt 0 ] && extra="--extra-packages $(IFS=:; echo "${pkgs[*]}")"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/res/resources.ap_" $extra
