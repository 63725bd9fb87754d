#!/usr/bin/env bash
# Unpacks the module's aars (copied by maven-dependency-plugin into target/aars), puts their classes into
# target/classes, and makes the R classes and the resource package with Debian's aapt (aapt1).
# Usage: android-res.sh MODULE_DIR R_PACKAGE [EXTRA_R_PACKAGES colon-separated]
set -euo pipefail
mod=$1 pkg=$2 extra=${3:-}
t=$mod/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=() pkgs=()
for a in "$t"/aars/*.aar; do
  [ -e "$a" ] || continue
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 knows no <id name="x"/> in values, only the <item type="id"> form, and takes no format on android: attrs.
    grep -rlZE '<id name=|<attr format="[^"]*" name="android:' "$d/res" | xargs -0r sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' || true
    # Nor does it know aapt2's <macro>s (inlined here), <dimen>s in % (only the <item type="dimen"> form) or forward @id
    # references in layouts.
    python3 - "$d/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob("*.xml"))
macro = re.compile(r'\s*<macro name="([^"]*)">([^<]*)</macro>')
macros = {}
for f in files:
    s = f.read_text()
    if "<macro " in s:
        macros.update(macro.findall(s))
        f.write_text(macro.sub("", s))
for f in files:
    s = f.read_text()
    t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s) if macros else s
    t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    if f.parent.name.startswith("layout"):
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        f.write_text(t)
PY
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ -d "$d/res" ]; then pkgs+=("$p"); fi
done
rm -f "$t/classes/module-info.class"
if [ -n "$extra" ]; then pkgs+=(${extra//:/ }); fi

# android:lStar (API 31) is missing from Debian's framework-res (API 29): a tiny framework package declares it.
lstar=$t/aar/lstar
mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
# Likewise the API 31 system colours that Material uses (ids from android-all's android.R$color, in this order).
{ echo '<resources><public type="attr" name="lStar" id="0x01010647"/><attr name="lStar" format="float"/>'
  # and the API 31 splash screen window attributes that core-splashscreen's values-v31 theme sets.
  echo '<public type="attr" name="windowSplashScreenBackground" id="0x0101062c"/><attr name="windowSplashScreenBackground" format="color"/>'
  echo '<public type="attr" name="windowSplashScreenAnimatedIcon" id="0x0101062d"/><attr name="windowSplashScreenAnimatedIcon" format="reference"/>'
  echo '<public type="attr" name="windowSplashScreenAnimationDuration" id="0x0101062e"/><attr name="windowSplashScreenAnimationDuration" format="integer"/>'
  echo '<public type="attr" name="windowSplashScreenIconBackgroundColor" id="0x01010630"/><attr name="windowSplashScreenIconBackgroundColor" format="color"/>'
  id=$((0x0106001d))
  for c in neutral1 neutral2 accent1 accent2 accent3; do for n in 0 10 50 100 200 300 400 500 600 700 800 900 1000; do
    printf '<public type="color" name="system_%s_%s" id="0x%08x"/><color name="system_%s_%s">#ff808080</color>\n' $c $n $id $c $n
    id=$((id + 1)); done; done
  echo '</resources>'; } > "$lstar/res/values/public.xml"
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$fw" -F "$lstar/lstar.apk"

extra_arg=()
[ ${#pkgs[@]} -eq 0 ] || extra_arg=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
own=()
[ ! -d "$mod/src/main/res" ] || own=(-S "$mod/src/main/res")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$mod/src/main/AndroidManifest.xml" "${own[@]}" "${res[@]}" \
  -I "$fw" -I "$lstar/lstar.apk" -J "$t/generated-sources/r" -F "$t/resources.ap_" "${extra_arg[@]}" \
  2> "$t/aapt.log" || { grep -v '^ResourceType W' "$t/aapt.log" >&2; exit 1; }

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath "$mod/src/main/AndroidManifest.xml")
android_resource_apk=$(realpath "$t/resources.ap_")
android_custom_package=$pkg
EOF
