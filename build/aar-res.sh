#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build. Run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin copied every AAR to target/aar/<group path>/<artifact>/<version>/.
# Needs: unzip, javap (JDK), aapt2 (Debian package aapt), framework-res.apk (Debian android-framework-res).
#   $1 = path of org.robolectric:android-all (SDK 35 jar; only its android.R ids are read)
# Makes:
#   target/classes/...                 classes.jar + libs/*.jar of every AAR (javac, kotlinc, surefire see them)
#   target/generated-sources/r/        app R.java (all resources) + small R.java per AAR package (from its R.txt)
#   target/resources.ap_, target/R.txt compiled resources + binary manifest, read by Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
ALL=${1:?path of android-all jar}
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
APP_PKG=com.smallnine.live                 # package of the app's R class
SRC_PKG=com.zalbenex.live                  # package of the app's Java code (its own R$ tables are not library parts)
EXTRA_PKG=com.demo.android                 # the health-record screens read the same resources through their own R
GEN=$T/generated-sources/r SUP=$T/android-sup

# 1. Debian's framework-res is API 29 and aapt2 can't read SDK 35's resources.arsc: give aapt2 a second
#    "android" package holding every public framework resource of SDK 35 that API 29 lacks (android:lStar,
#    @android:color/system_*, ...) with its real id, read from android.R in android-all. Styles are left out.
if [ ! -f "$SUP.apk" ]; then
  mkdir -p "$SUP/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SUP/AndroidManifest.xml"
  aapt2 dump resources "$FW" | awk '$1 == "resource" { print $3 }' > "$SUP/have.txt"
  javap -cp "$ALL" -constants $(unzip -Z1 "$ALL" | sed -n 's#^android/R\$\([a-z]*\)\.class$#android.R$\1#p') | awk '
    BEGIN { while ((getline l < "'"$SUP/have.txt"'") > 0) have[l] = 1
      v["attr"] = "<attr name=\"@\"/>";           v["color"] = "<color name=\"@\">#00000000</color>"
      v["dimen"] = "<dimen name=\"@\">0dp</dimen>";  v["string"] = "<string name=\"@\">@</string>"
      v["integer"] = "<integer name=\"@\">0</integer>"; v["bool"] = "<bool name=\"@\">false</bool>"
      v["id"] = "<item type=\"id\" name=\"@\"/>";   v["drawable"] = "<drawable name=\"@\">#00000000</drawable>"
      print "<resources>" }
    /class android\.R\$/ { t = $0; sub(/.*R\$/, "", t); sub(/[^a-z].*/, "", t) }
    $4 == "int" && $6 == "=" && (t in v) && !((t "/" $5) in have) {
      e = v[t]; gsub(/@/, $5, e); id = $7; sub(/;/, "", id)
      printf "  %s\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", e, t, $5, id }
    END { print "</resources>" }' > "$SUP/res/values/public.xml"
  aapt2 compile --dir "$SUP/res" -o "$SUP/res.flata"
  aapt2 link -x -o "$SUP.apk" --manifest "$SUP/AndroidManifest.xml" "$SUP/res.flata"
fi

# 2. Unpack each AAR once; its classes go to target/classes, its res/ is compiled once by aapt2.
dups=$(find "$T/aar" -name '*.aar' -printf '%h\n' | xargs -r -n1 dirname | sort | uniq -d)
[ -z "$dups" ] || { echo "aar-res: two versions of $dups in $T/aar: run mvn clean" >&2; exit 1; }
flats=()                                   # overlay order: libraries (sorted), then the app last (wins)
assets=()                                  # assets/ of the app and of the AARs
libs=()                                    # "package dir" of AARs whose R.txt is not empty
for a in $(find "$T/aar" -name '*.aar' | sort); do
  d=${a%.aar}; m=$d/AndroidManifest.xml
  if [ ! -f "$m" ]; then
    unzip -qo "$a" -d "$d"
    # <macro> (material >= 1.7) is newer than Debian's aapt2: inline the macros, drop their definitions
    if grep -rqs '<macro ' "$d/res"; then
      grep -rh '<macro ' "$d/res" | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<"[:space:]])|\2\\1|g#' > "$d/macros.sed"
      echo '/<macro /d' >> "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" {} +
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    [ -f "$d.flata" ] || aapt2 compile --dir "$d/res" -o "$d.flata"
    flats+=(-R "$d.flata")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1) $d")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# 3. App resources over all library resources -> resources.ap_ + app R.java + R.txt
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$T/app-res.flata"; flats+=(-R "$T/app-res.flata")
fi
[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")
rm -rf "$GEN"; mkdir -p "$GEN"
# Parts of library R classes that stand in the tree as first-commit classes (src/main/java/<pkg>/R$<type>.java,
# e.g. androidx.appcompat.R$string): their names keep the ids written there (aapt2 --stable-ids), and the
# generated R of that package leaves that type out (step 4), so the in-tree class is the one that compiles.
intree=$(cd src/main/java && find . -name 'R$*.java' | sed 's#^\./##' | grep -v "^${SRC_PKG//.//}/" || true)
: > "$T/stable-ids.txt"
for f in $intree; do
  t=${f##*R\$}; t=${t%.java}
  sed -nE 's/^[[:space:]]*(public static final int )?([A-Za-z0-9_]+) = (0x[0-9a-fA-F]{8});.*/\2 \3/p' "src/main/java/$f" |
    awk -v p="$APP_PKG" -v t="$t" '{ print p ":" t "/" $1 " = " $2 }' >> "$T/stable-ids.txt"
done
aapt2 link -o "$T/resources.ap_" -I "$FW" -I "$SUP.apk" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$T/stable-ids.txt" --auto-add-overlay "${flats[@]}" "${assets[@]}" \
  --java "$GEN" --custom-package "$APP_PKG" --extra-packages "$EXTRA_PKG" --output-text-symbols "$T/R.txt"

# 4. Library code reads its own R (androidx.appcompat.R, ...), which AARs don't ship: write it with the
#    names in the AAR's R.txt and the ids of the merged table (target/R.txt), as the Android build does.
for l in "${libs[@]}"; do
  pkg=${l%% *}; d=${l#* }; out=$GEN/${pkg//.//}/R.java
  [ -f "$out" ] && continue                # same package in two AARs: first one wins
  mkdir -p "$(dirname "$out")"
  skip=$(for f in $intree; do case $f in "${pkg//.//}/R\$"*.java) t=${f##*R\$}; echo "${t%.java}";; esac; done | tr '\n' ' ')
  awk -v pkg="$pkg" -v skip=" $skip" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    index(skip, " " $2 " ") { next }
    !(($2 " " $3) in val) { miss++; next }
    !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) print "  public static final class " c " {\n" body[c] "  }"
      print "}"
      if (miss) print "aar-res: " pkg ": " miss " symbols of its R.txt are not in the merged resources" > "/dev/stderr"
    }' "$T/R.txt" "$d/R.txt" > "$out"
done
echo "aar-res: $(find "$T/aar" -name '*.aar' | wc -l) AARs, $((${#flats[@]} / 2)) res/ dirs linked, ${#libs[@]} library R classes"
