#!/usr/bin/perl
# fix-aar-res.pl RES_DIR: rewrites an unzipped AAR's res (compiled for aapt2) so that aapt 1 and the
# API 29 framework-res here accept it. Used by prepare-android.sh.
#  - <id name="x"/>                  -> <item name="x" type="id"/>  (aapt 1 reads only that form)
#  - android:lStar                   dropped (API 31)
#  - <dimen name="x">30%</dimen>     -> <item name="x" type="dimen">30%</item>
#  - <attr format=".." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#  - <macro name="m">v</macro>       removed, and each @macro/m replaced by v (aapt2 inlines macros)
#  - "@id/x" in layouts -> "@+id/x"  (aapt2 accepts a reference before the id is declared, aapt 1 not)
#  - folders for API 31 and up (-v31...) removed: they use framework resources that API 29 lacks;
#    the defaults serve instead (Robolectric picks those folders at sdk 35 otherwise)
use strict;
use warnings;
use File::Find;
use File::Path qw(rmtree);

my $res = shift or die "usage: $0 RES_DIR\n";
opendir(my $dh, $res) or die "$res: $!";
for my $d (readdir $dh) { rmtree("$res/$d") if $d =~ /-v(3[1-9]|[4-9]\d)(-|$)/; }
closedir $dh;
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);

my (%text, %macro);
for my $f (@files) {
    local $/;
    open(my $in, '<', $f) or die "$f: $!";
    $text{$f} = <$in>;
    close $in;
    while ($text{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
}

for my $f (@files) {
    my $s = $text{$f};
    my $orig = $s;
    $s =~ s{<id\s+name="([^"]*)"\s*/>}{<item name="$1" type="id"/>}g;
    $s =~ s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item name="$1" type="id"/>}g;
    $s =~ s{<dimen\s+name="([^"]*)"\s*>([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{\s+android:lStar="[^"]*"}{}g;
    $s =~ s{\s*<attr\s+name="android:lStar"\s*/>}{}g;
    $s =~ s{\s*<item\s+name="android:lStar"\s*>[^<]*</item>}{}g;
    $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
    $s =~ s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g;
    $s =~ s{"\@id/}{"\@+id/}g if $f =~ m{/layout[^/]*/};
    if (%macro) {
        $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
        for (1 .. 5) {    # macros may point at macros
            last unless $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
        }
    }
    next if $s eq $orig;
    open(my $out, '>', $f) or die "$f: $!";
    print $out $s;
    close $out;
}
