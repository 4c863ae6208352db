# Builds Cashcom, compiles its resources under R.java's ids and runs its test under Robolectric.
set -e
command -v aapt || (apt-get update && apt-get install -y aapt)
mvn -B test-compile dependency:copy-dependencies
mkdir -p target/res/values
awk 'BEGIN{print"<resources>"}/class/{t=$5}/int/&&t!~/color|xml/{print"<public type=\""t"\" name=\""$5"\" id=\""substr($7,1,10)"\"/>"}END{print"</resources>"}' src/main/java/com/example/cashcom/R.java >target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I target/dependency/android-all-*.jar -F target/res.apk
unzip -o -d target target/dependency/monitor-*.aar classes.jar
unzip -oq -d target/test-classes target/classes.jar
mvn -B surefire:test
