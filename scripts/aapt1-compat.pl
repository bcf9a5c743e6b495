#!/usr/bin/perl
# Rewrites copies of resource dirs (never src/) so that Debian's aapt (v1) links what
# aapt2-era libraries ship, and merges them as the Android Gradle plugin would.
# usage: aapt1-compat.pl MAX_API FRAMEWORK_ATTRS_FILE RES_DIR...   (highest priority first)
use strict; use warnings; use File::Path qw(remove_tree);   # both in perl-base
my ($max_api, $fw_attrs_file, @dirs) = @ARGV;
my %fw; open my $fa, '<', $fw_attrs_file or die $!; while (<$fa>) { chomp; $fw{$_} = 1 }

sub slurp { open my $h, '<', $_[0] or die "$_[0]: $!"; local $/; my $t = <$h>; $t }
sub spew  { open my $h, '>', $_[0] or die "$_[0]: $!"; print $h $_[1] }

# 1. resource dirs for an API level above the framework we link against (values-v31/...)
#    name attributes it lacks: leave them out, as aapt's --max-res-version would
for my $d (@dirs) {
  opendir my $dh, $d or die "$d: $!";
  for (readdir $dh) { remove_tree("$d/$_") if /-v(\d+)$/ && $1 > $max_api }
}
my (%files, %macro);          # dir -> [xml files]; macro name -> value
for my $d (@dirs) {
  my @f; opendir my $dh, $d or die "$d: $!";
  for my $sub (sort grep { !/^\./ && -d "$d/$_" } readdir $dh) {   # res/<type-config>/<file>
    opendir my $sh, "$d/$sub" or die; push @f, map { "$d/$sub/$_" } sort grep { /\.xml$/ } readdir $sh;
  }
  $files{$d} = \@f;
  for (grep { m{/values[^/]*/[^/]+$} } @f) { my $t = slurp($_); $macro{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
}
my (%defined, %unknown);       # attrs defined by a higher-priority dir
for my $d (@dirs) {
  my %mine;
  for my $f (@{ $files{$d} }) {
    my $t = slurp($f); my $o = $t;
    $t =~ s{<!--.*?-->}{}gs;   # comments: no false hits below, and no javadoc in each R.java
    if ($f =~ m{/values[^/]*/[^/]+$}) {
      $t =~ s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;             # <id/> is aapt2 only
      $t =~ s{<attr (?:format="[^"]*" )?name="(android:[^"]*)"(?: format="[^"]*")?}{<attr name="$1"}g; # "already defined"
      $t =~ s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      $t =~ s{[ \t]*<macro name="[^"]+">[^<]*</macro>\n?}{}g;                     # <macro> is aapt2 only
      # an attribute that a higher-priority dir already defines (often with another format
      # or enum list: "already defined with incompatible format") is left to that dir, as
      # the Android Gradle plugin's resource merger does: inside a declare-styleable the
      # definition becomes a plain reference, outside it is dropped
      my @parts = split m{(<declare-styleable\b.*?</declare-styleable>)}s, $t;
      for my $p (@parts) {
        my $in = $p =~ /^<declare-styleable/;
        for my $re (qr{[ \t]*<attr\b([^>]*?)\s*/>\n?}, qr{[ \t]*<attr\b([^>]*[^/])>.*?</attr>\n?}s) {
          $p =~ s{$re}{
            my ($all, $at) = ("$&", "$1"); my $n = $at =~ /\bname="([^"]+)"/ ? $1 : '';
            my $def = !$in || $all =~ /format=|<\/attr>/;
            $mine{$n} = 1 if $def && $n !~ /:/ && !$defined{$n};
            ($def && $n !~ /:/ && $defined{$n}) ? ($in ? ($all =~ /^(\s*)/)[0] . qq(<attr name="$n"/>) . ($all =~ /\n$/ ? "\n" : '') : '') : $all
          }ge;
        }
      }
      $t = join '', @parts;
    } else {
      $t =~ s{"\@id/}{"\@+id/}g;          # aapt v1 wants an id declared before its first use
    }
    for (1 .. 5) { last unless $t =~ s{\@macro/([A-Za-z0-9_.]+)}{$macro{$1} // die "$f: no macro $1\n"}ge }
    # android: attributes the framework lacks (android:lStar, API 31): in a styleable it
    # becomes the app attribute android_X (so R.styleable.Foo_android_X still exists and
    # never has a value); a style item or an XML attribute naming it is dropped
    $t =~ s{<attr name="android:(\w+)"\s*/>}{$fw{$1} ? $& : do { $unknown{$1} = 1; qq(<attr name="android_$1"/>) }}ge;
    $t =~ s{[ \t]*<item name="android:(\w+)"[^>]*>[^<]*</item>\n?}{$fw{$1} ? $& : do { $unknown{$1} = 1; '' }}ge;
    $t =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : do { $unknown{$1} = 1; '' }}ge;
    spew($f, $t) if $t ne $o;
  }
  %defined = (%defined, %mine);
}
if (%unknown) {
  my @u = sort keys %unknown;
  print "[android-res] android attributes the framework lacks, left out: @u\n";
  mkdir "$dirs[0]/values"; spew("$dirs[0]/values/zz_android_attrs_compat.xml", "<resources>\n" .
    join('', map { qq(  <attr name="android_$_" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n) } @u) . "</resources>\n");
}
