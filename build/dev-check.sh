#!/usr/bin/env bash
# Developer check while the start closure is out of the build: compiles everything in src/main/java and
# stubs/ except the first section of build/out-of-build.txt (sources no job reaches), with the generated R,
# using kotlinc 2.2 (kotlin-compiler-embeddable from ~/.m2) then javac. Run `mvn -q test-compile` once first
# (it unpacks the AAR classes and makes R). Logs: target/check/{kotlin,java}.log
set -uo pipefail
cd "$(dirname "$0")/.."; OUT=$PWD/target/check; R=~/.m2/repository; K=$R/org/jetbrains/kotlin
rm -rf $OUT && mkdir -p $OUT/src $OUT/kout $OUT/jout
sed -n '2,/^#/p' build/out-of-build.txt | grep -v '^#' > $OUT/unreached.txt
( cd src/main/java && find . -name '*.java' -o -name '*.kt' | sed 's#^\./##' | grep -vxFf $OUT/unreached.txt | cpio -pdm --quiet $OUT/src )
( cd stubs && find . -name '*.java' -o -name '*.kt' | cpio -pdm --quiet $OUT/src )
( cd target/src && find . -name R.java | cpio -pdm --quiet $OUT/src )
mvn -q -o dependency:build-classpath -Dmdep.outputFile=$OUT/cp.txt >/dev/null
CP=$(cat $OUT/cp.txt):$PWD/target/classes
KCP=$K/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar:$K/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar:$K/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar:$K/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar:$(ls $K/kotlin-reflect/*/*.jar | head -1):$(ls $R/org/jetbrains/intellij/deps/trove4j/*/*.jar | head -1):$(ls $R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | head -1)
java -Xmx6g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp $CP -d $OUT/kout $OUT/src > $OUT/kotlin.log 2>&1
find $OUT/src -name '*.java' > $OUT/java.txt
javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 --release 17 -cp $CP:$OUT/kout -d $OUT/jout @$OUT/java.txt > $OUT/java.log 2>&1
echo "kotlin errors: $(grep -c ': error:' $OUT/kotlin.log)  java errors: $(grep -c ': error:' $OUT/java.log)"
