R = src/main/java/com/ralnerex/science8701/R.java
JAR = target/android-all-14-robolectric-10818077.jar

# the resources name the styles Base.Theme.X and Theme.X where R.java has underscores
all: $(JAR)
	javac -d target/classes $(R)
	awk '/class/ {t = $$5} / int / {sub(/;/, ""); sub(/^Base_/, "Base.", $$4); sub(/Theme_/, "Theme.", $$4); \
		printf "com.ralnerex.science8701:%s/%s = 0x%x\n", t, $$4, $$6}' $(R) > target/ids.txt
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -o target/app.ap_ -I $(JAR) --manifest src/main/AndroidManifest.xml \
		--java target/gen --stable-ids target/ids.txt target/res.zip

$(JAR):
	mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target

test: all
	awk '/ int / {sub(/;/, ""); printf "%s=0x%x\n", $$4, $$6}' $(R) | sort > target/want.txt
	sed -n 's/.* int \(.*\);/\1/p' target/gen/com/ralnerex/science8701/R.java | sort | diff target/want.txt -

.PHONY: all test
