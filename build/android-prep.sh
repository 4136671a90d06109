#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Args:
#   $1 basedir  $2 build dir (target)  $3 extra R packages of the app (colon-separated, may be empty)
#   $4 packages that have a hand-given R.java in src/main/java (colon-separated): never generated; their
#      literal ids are pinned with aapt2 --stable-ids
# Inputs: target/aar-files/{main,test}.txt = AAR paths written by dependency:build-classpath.
# Needs: /usr/bin/aapt2, /usr/share/android-framework-res/framework-res.apk, unzip (Debian packages).
set -euo pipefail
B=$1; T=$2; APP_EXTRA=${3:-}; HAND=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
AAR=$T/aar                 # one exploded folder per AAR (+ res.zip = its compiled res, cached)
OUT=$T/android             # resources.ap_, merged assets, R.txt, stable-ids.txt
GEN=$T/generated-sources/r # R.java files

aars() { tr ':' '\n' < "$T/aar-files/$1.txt" | grep '\.aar$' || true; }
name() { local g; g=$(basename "$(dirname "$(dirname "$(dirname "$1")")")"); echo "$g.$(basename "$1" .aar)"; }

# arouter-api and hellocharts still call android.support.*: rewrite them to androidx with Jetifier
jetify() { # $1 = AAR in, $2 = AAR out
  local cp=$AAR/jetifier-classpath.txt
  [ -f "$cp" ] || mvn -q -B -f "$B/build/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$cp"
  java -cp "$(cat "$cp")" "$B/build/jetifier/Jetify.java" "$1" "$2" 2>/dev/null
}

# 1. explode each AAR once (res stays as shipped); put classes.jar (+ libs/*.jar) into a class folder
explode() { # $1 = main|test, $2 = class folder
  # AAR set changed (version bump...)? then old AAR classes would linger: empty the class folder
  # (javac/kotlinc run later in the same build and refill it)
  if ! cmp -s "$T/aar-files/$1.txt" "$2/META-INF/aar/list.txt"; then rm -rf "$2"; fi
  mkdir -p "$2/META-INF/aar"; cp "$T/aar-files/$1.txt" "$2/META-INF/aar/list.txt"
  for a in $(aars "$1"); do
    n=$(name "$a"); d=$AAR/$n; s=$2/META-INF/aar/$n
    if [ ! -f "$d/.exploded" ] || [ "$a" -nt "$d/.exploded" ]; then
      rm -rf "$d"; mkdir -p "$d"
      case "$n" in
        *.arouter-api-*|*.hellocharts-library-*) jetify "$a" "$AAR/$n.jetified.aar"; a=$AAR/$n.jetified.aar ;;
      esac
      unzip -q -o "$a" -d "$d"; touch "$d/.exploded"
    fi
    if [ ! -f "$s" ] || [ "$d/.exploded" -nt "$s" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x "META-INF/MANIFEST.MF" >/dev/null 2>&1 || true
      done
      touch "$s"
    fi
  done
}
explode main "$T/classes"
explode test "$T/test-classes"

# 2. aapt2 (only when res, manifest, assets, a hand-given R or the AAR set changed): R.java of the app,
#    the resource apk with merged assets for Robolectric, then R stubs for the AAR + extra packages
given=()
for p in $(tr ':' '\n' <<<"$HAND"); do
  f=$B/src/main/java/${p//.//}/R.java; [ -f "$f" ] && given+=("$f")
done
key="$(cksum < "$0")|$APP_EXTRA|$HAND|$(cat "$T/aar-files/main.txt")"   # script edits count too
inputs=("$B/src/main/res" "$B/src/main/AndroidManifest.xml" ${given[@]+"${given[@]}"})
[ -d "$B/src/main/assets" ] && inputs+=("$B/src/main/assets")
if [ -f "$OUT/.stamp" ] && [ "$(cat "$OUT/.stamp")" = "$key" ] \
   && [ -z "$(find "${inputs[@]}" -newer "$OUT/.stamp" -print -quit)" ]; then
  echo "android-prep: resources up to date"; exit 0
fi
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN"
main_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)

# compile: the app's res every time, each AAR's res once (cached next to it as res.zip)
aapt2 compile --dir "$B/src/main/res" -o "$OUT/app-res.zip"
ovl=(); resdirs=("$B/src/main/res"); assets=(); pkgs=()
for a in $(aars main); do
  d=$AAR/$(name "$a")
  if [ -d "$d/res" ]; then
    if [ ! -f "$d/res.zip" ] || [ "$d/.exploded" -nt "$d/res.zip" ]; then
      aapt2 compile --dir "$d/res" -o "$d/res.zip.tmp"; mv "$d/res.zip.tmp" "$d/res.zip"
    fi
    ovl=(-R "$d/res.zip" ${ovl[@]+"${ovl[@]}"})   # prepend: reversed Maven order
    resdirs+=("$d/res")
  fi
  [ -d "$d/assets" ] && assets=("$d/assets" ${assets[@]+"${assets[@]}"})
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# merged assets: later copies overwrite, so the same order as the overlays (first AAR wins, app wins over all)
[ -d "$B/src/main/assets" ] && assets+=("$B/src/main/assets")
for s in ${assets[@]+"${assets[@]}"}; do cp -r "$s/." "$OUT/assets/"; done

# 3. fixed ids: every int literal of the hand-given R (not the styleable indices) becomes a --stable-ids line
#    "<manifest pkg>:<type>/<name> = 0x7f......". R field names have '.' and '-' turned into '_', and aapt2
#    silently ignores a stable id whose name does not exist, so recover the real names from the values XML.
IDS=$OUT/stable-ids.txt; : > "$IDS"
if [ ${#given[@]} -gt 0 ]; then
  HEX='function hex(s,  v,i) { s=tolower(s); if (s !~ /^0x/) return sprintf("0x%08x", s+0)
         v=0; for (i=3; i<=length(s); i++) v=v*16+index("0123456789abcdef",substr(s,i,1))-1
         return sprintf("0x%08x", v) }'
  # "type field 0xid" and "styleable Name 0x..,0x.." of the hand-given R files
  awk "$HEX"'
    /static (final )?class [A-Za-z_]+ *\{/ { t=$0; sub(/.*class /,"",t); sub(/[ {].*/,"",t) }
    t!="styleable" && /public static final int [A-Za-z0-9_]+ *= *(0[xX][0-9a-fA-F]+|[0-9]+) *;/ {
      s=$0; sub(/.*final int /,"",s); n=s; sub(/ *=.*/,"",n); v=s; sub(/.*= */,"",v); sub(/ *;.*/,"",v)
      print t, n, hex(v); if (t=="attr") av[n]=hex(v) }
    FNR==1 { split("", av); split("", si) }
    t=="styleable" && /public static final int [A-Za-z0-9_]+ *= *[0-9]+ *;/ {
      s=$0; sub(/.*final int /,"",s); n=s; sub(/ *=.*/,"",n); v=s; sub(/.*= */,"",v); sub(/ *;.*/,"",v); si[n]=v+0 }
    /public static final int\[\] [A-Za-z0-9_]+ *=/ { arr=$0; sub(/.*int\[\] /,"",arr); sub(/ *=.*/,"",arr); buf="" }
    arr!="" { buf=buf $0; if (buf ~ /\}/) { sub(/.*\{/,"",buf); sub(/\}.*/,"",buf); gsub(/[ \t]/,"",buf)
      m=split(buf, e, ","); o=""
      for (i=1; i<=m; i++) if (e[i]!="") {
        # R.attr.x entries take the id given for attr x; a literal app attr id is pinned under the
        # name its index field gives (Styleable_name = i-1)
        if (e[i] ~ /^R\.attr\./) { x=substr(e[i],8); h=(x in av) ? av[x] : hex(e[i]) }
        else { h=hex(e[i]); if (h ~ /^0x7f/) for (f in si) if (index(f, arr "_")==1 && si[f]==i-1) print "attr", substr(f, length(arr)+2), h }
        o=o (o==""?"":",") h }
      print "styleable", arr, o; arr="" } }' "${given[@]}" > "$OUT/given-ids.txt"
  # "type mangled real" for the values resources whose names contain '.' or '-' (styles mostly)
  { find "${resdirs[@]}" -path '*/values*' -name '*.xml' \
      -exec grep -ohE '<[a-z-]+ [^>]*name="[^"]*[.-][^"]*"[^>]*' {} + || true; } \
  | awk '{ tag=substr($1,2); nm=$0; sub(/.* name="/,"",nm); sub(/".*/,"",nm)
      ty=tag; if (tag=="item" || tag=="public") { ty=""; if ($0 ~ / type="/) { ty=$0; sub(/.* type="/,"",ty); sub(/".*/,"",ty) } }
      else if (tag ~ /array$/) ty="array"
      if (ty=="" || ty=="declare-styleable" || nm ~ /:/) next
      m=nm; gsub(/[.-]/,"_",m); print ty, m, nm }' | sort -u > "$OUT/dotted-names.txt"
  awk -v P="$main_pkg" 'NR==FNR { real[$1 "/" $2]=$3; next }
    $1!="styleable" { n=$2; if (($1 "/" n) in real) n=real[$1 "/" n]; print P ":" $1 "/" n " = " $3 }' \
    "$OUT/dotted-names.txt" "$OUT/given-ids.txt" > "$IDS"
fi

# 4. link. Every res zip is an overlay (-R: the LAST one given wins): the AARs in reverse Maven order, so
#    the nearest / first-declared AAR wins as before, and the app last, so it wins over all AARs.
#    (Plain inputs would fail on any duplicate between two inputs; AARs as -R with the app as the plain
#    input would let the AARs override the app.)
aapt2 link -o "$OUT/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --java "$GEN" --output-text-symbols "$OUT/R.txt" --auto-add-overlay --stable-ids "$IDS" \
  -A "$OUT/assets" ${ovl[@]+"${ovl[@]}"} -R "$OUT/app-res.zip"

# the hand-given R must agree with the table: every pinned id, and every styleable array (not pinned;
# it follows from its attrs' ids). A mismatch fails the build instead of failing at run time.
if [ ${#given[@]} -gt 0 ]; then
  awk 'NR==FNR { if ($1=="int") v[$2 " " $3]=$4
        else if ($1=="int[]") { a=$0; sub(/.*\{ */,"",a); sub(/ *\}.*/,"",a); gsub(/ /,"",a); v[$2 " " $3]=a }
        next }
       { k=$1 " " $2; if (!(k in v)) { print "  " k ": not in the table (given " $3 ")"; bad=1 }
         else if (v[k]!=$3) { print "  " k ": given " $3 ", aapt2 " v[k]; bad=1 } }
       END { exit bad }' "$OUT/R.txt" "$OUT/given-ids.txt" \
  || { echo "android-prep: the hand-given R (${given[*]}) disagrees with aapt2's ids (above)" >&2; exit 1; }
fi

# 5. R of every other package (AARs + app's extra packages) = empty subclasses of the app's R:
#    javac/kotlinc see the inherited constants, AAR bytecode's getstatic resolves through the superclass.
#    (aapt2 --extra-packages writes a full 2 MB copy per package: 80 MB of Java for javac and kotlinc.)
MAINR=$GEN/${main_pkg//.//}/R.java
sed -i 's/^  public static final class /  public static class /' "$MAINR"
types=$(sed -n 's/^  public static class \([A-Za-z_]*\) {$/\1/p' "$MAINR")
extra=$( { printf '%s\n' ${pkgs[@]+"${pkgs[@]}"}; tr ':' '\n' <<<"$APP_EXTRA"; } | grep -v '^$' | sort -u \
         | grep -vxF -e "$main_pkg" $(tr ':' '\n' <<<"$HAND" | grep -v '^$' | sed 's/^/-e /') || true)
for p in $extra; do
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
    for t in $types; do echo "    public static final class $t extends $main_pkg.R.$t {}"; done
    echo "}"; } > "$f"
done
echo "$key" > "$OUT/.stamp"
echo "android-prep: R for $main_pkg ($(wc -l < "$IDS") stable ids) + $(wc -w <<<"$extra") stub packages"
