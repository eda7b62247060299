#!/usr/bin/env bash
# Android resources for the Maven build; run by exec-maven-plugin (generate-sources) from ${basedir}.
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail
PKG=${1:?usage: build-res.sh <app package>}
T=target
LIB=$T/aar                      # unpacked AARs (input: $T/aars/*.aar from maven-dependency-plugin)
OUT=$T/android                  # resources.ap_ and work files
GEN=$T/generated-sources/r      # library R.java files (compiled with the app)
FW=/usr/share/android-framework-res/framework-res.apk   # API 29
RJAVA=src/main/java/${PKG//.//}/R.java                   # committed R.java with fixed ids

rm -rf "$LIB" "$OUT" "$GEN"; mkdir -p "$LIB" "$OUT/app-res" "$GEN" "$T/classes"

# 1. Unpack AARs: their jars go into target/classes (the one directory on every class path).
RES=()
for aar in "$T"/aars/*.aar; do
  d=$LIB/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"   # javac must not see a module here

# 2. Make AAR resources digestible for aapt 1 linking against API 29:
#    drop res dirs for API 30+ and format= on android: attrs; the API 31 attr android:lStar becomes the app
#    attr android_lStar (so R.styleable.ColorStateListItem_android_lStar, used by androidx.core, still exists);
#    and rewrite aapt2-only syntax (<id name=..>, <macro> inlined into its @macro/ uses).
find "$LIB" -maxdepth 3 -path '*/res/*' -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\b\|\2\|g|p' "$LIB"/*/res/values/values.xml > "$OUT/macros.sed"
{ grep -rlE 'android:lStar|<id name=|format="[^"]*" name="android:|<macro |@macro/|%</dimen>' "$LIB" --include='*.xml' || true; } \
  | xargs -r sed -i -f "$OUT/macros.sed" -e '/<macro name=/d' -e 's|<attr name="android:lStar"/>|<attr name="android_lStar"/>|' -e 's/ android:lStar="[^"]*"//g' \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g'

cp -r src/main/res/. "$OUT/app-res/"; [ -d stubs/res ] && cp -r stubs/res/. "$OUT/app-res/"; mkdir -p "$OUT/app-res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$OUT/app-res/values/zz_compat.xml"
# aapt 1 wants @+id on first use; aapt2 allowed forward @id/ references in layouts
{ grep -rl '"@id/' "$OUT/app-res" "$LIB" --include='*.xml' | grep -E '/(layout|menu|xml)[^/]*/[^/]*$' || true; } \
  | xargs -r sed -i 's|"@id/|"@+id/|g'
ASSETS=$( [ -d src/main/assets ] && echo src/main/assets || true)   # assets go into the apk: Robolectric 4.18 reads them from there
aapt_package() { # $1 = output apk, rest = extra args
  local apk=$1; shift
  aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S "$OUT/app-res" "${RES[@]}" ${ASSETS:+-A "$ASSETS"} -I "$FW" -F "$apk" "$@"
}
# "type/name" -> id for every resource in an apk (names as in the resource table, e.g. style/AppTheme.Dialog)
dump_ids() { aapt dump resources "$1" | sed -n 's|^ *spec resource \(0x[0-9a-f]*\) [^:]*:\([^:]*\): .*|\2 \1|p'; }

# 3. Pass 1: which resources exist (and how many of each type).
aapt_package "$OUT/pass1.ap_"
dump_ids "$OUT/pass1.ap_" > "$OUT/pass1.ids"

# 4. Pin the ids of the committed R.java with values/public.xml (aapt 1 honours <public>); an entry
#    index must be below the type's entry count, so pad short types with dummy entries. aapt 1 insists
#    that attr is type 0x01 while AGP puts anim (or another type) there: pin that type at attr's committed
#    type id instead, and swap the two type ids in the finished apk (tools/SwapResTypes.java).
awk -v OUT="$OUT" '
  function num(v,   i, n) { if (v !~ /^0x/) return v + 0
    for (i = 3; i <= length(v); i++) n = n * 16 + index("0123456789abcdef", tolower(substr(v, i, 1))) - 1; return n }
  FNR == NR { split($1, tn, "/"); j = tn[2]; gsub(/[.:]/, "_", j); real[tn[1] "/" j] = tn[2]; count[tn[1]]++; next }
  /class [a-z_]+/ { type = $0; sub(/.*class /, "", type); sub(/[^a-z_].*/, "", type); next }
  type != "styleable" && /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    name = $0; sub(/.*int /, "", name); v = name; sub(/ *=.*/, "", name); sub(/.*= */, "", v); sub(/ *;.*/, "", v); id = num(v)
    if (!((type "/" name) in real)) { print "build-res: R." type "." name " has no resource, not pinned" > "/dev/stderr"; next }
    n++; T[n] = type; N[n] = name; ID[n] = id; tid = int(id / 65536) % 256; used[tid] = 1
    if (type == "attr") attrType = tid; else if (tid == 1) swap = 1
    if (type == "id") print "  <item type=\"id\" name=\"" name "\"/>" > (OUT "/app-res/values/zz_pad.xml")  # @+id/ ids are defined too late for <public>
  }
  END {
    if (attrType != "" && attrType != 1) swap = 1
    if (swap && attrType == "") for (attrType = 2; attrType in used; attrType++);
    if (swap) printf "%02x\n", attrType > (OUT "/swap")
    for (i = 1; i <= n; i++) {
      id = ID[i]; tid = int(id / 65536) % 256; pin = tid
      if (swap && T[i] == "attr") pin = 1; else if (swap && tid == 1) pin = attrType
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", T[i], real[T[i] "/" N[i]], id + (pin - tid) * 65536 > (OUT "/app-res/values/zz_public.xml")
      printf "%s/%s 0x%08x\n", T[i], real[T[i] "/" N[i]], id > (OUT "/pinned.ids")
      if (id % 65536 + 1 > need[T[i]]) need[T[i]] = id % 65536 + 1
    }
    for (t in need) for (i = count[t]; i < need[t]; i++) {
      n = "rpad_" t "_" i
      if (t == "attr") e = "<attr name=\"" n "\" format=\"boolean\"/>"
      else if (t == "id") e = "<item type=\"id\" name=\"" n "\"/>"
      else if (t == "style") e = "<style name=\"" n "\"/>"
      else if (t == "string") e = "<string name=\"" n "\">.</string>"
      else if (t == "color") e = "<color name=\"" n "\">#0000</color>"
      else if (t == "dimen") e = "<dimen name=\"" n "\">0dp</dimen>"
      else if (t == "bool") e = "<bool name=\"" n "\">false</bool>"
      else if (t == "integer") e = "<integer name=\"" n "\">0</integer>"
      else e = "<item type=\"" t "\" name=\"" n "\">@null</item>"
      print "  " e > (OUT "/app-res/values/zz_pad.xml")
    }
  }' "$OUT/pass1.ids" "$RJAVA"
for f in zz_public zz_pad; do
  [ -f "$OUT/app-res/values/$f.xml" ] && sed -i '1i <resources>' "$OUT/app-res/values/$f.xml" && echo '</resources>' >> "$OUT/app-res/values/$f.xml"
done

# 5. Pass 2: the resource apk for Robolectric and R.txt with the final ids; check the pinned ids held.
mkdir -p "$OUT/r"; aapt_package "$OUT/resources.ap_" -m -J "$OUT/r" --output-text-symbols "$OUT"   # (app R.java unused)
if [ -f "$OUT/swap" ]; then
  S=$(cat "$OUT/swap")
  java "$(dirname "$0")/SwapResTypes.java" "$OUT/resources.ap_" "$OUT/swapped.ap_" 01 "$S"
  mv "$OUT/swapped.ap_" "$OUT/resources.ap_"
  sed -i -E "s/0x7f01([0-9a-f]{4})/0x7fzz\1/g; s/0x7f$S([0-9a-f]{4})/0x7f01\1/g; s/0x7fzz/0x7f$S/g" "$OUT/R.txt"
fi
dump_ids "$OUT/resources.ap_" > "$OUT/final.ids"
touch "$OUT/pinned.ids"
awk 'FNR == NR { want[$0] = 1; next } ($1 " " $2) in want { delete want[$1 " " $2] }
     END { for (w in want) { print "build-res: id not kept: " w > "/dev/stderr"; bad = 1 } exit bad }' "$OUT/pinned.ids" "$OUT/final.ids"

# 6. R.java for each library package: the symbols of its R.txt with the final ids (as AGP does).
#    The committed app R.java is compiled as is; aapt's own R for the app is never generated.
for d in "$LIB"/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  mkdir -p "$GEN/${p//.//}"
  awk -v P="$p" 'FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    { k = $2 " " $3; if (k in val) v = val[k]; else { v = ($1 == "int[]") ? "{ }" : "0"; miss++ }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", P
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"; if (miss) print "build-res: " P ": " miss " R.txt symbols have no resource (set to 0)" > "/dev/stderr" }' \
    "$OUT/R.txt" "$d/R.txt" > "$GEN/${p//.//}/R.java"
done
echo "build-res: $(find "$GEN" -name R.java | wc -l) library R classes, $(wc -l < "$OUT/final.ids") resources"
