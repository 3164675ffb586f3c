#!/usr/bin/perl
# aapt-compat.pl <known-android-attrs.txt> <shim-attrs.xml> <res-dir|xml-file>...
# Rewrites (in place) resource trees / XML files so that Debian's aapt (v1, framework-res API 29)
# accepts what AAPT2 + a newer compileSdk accept:
#  - drops resource dirs qualified -v31 and above (they reference API 31+ attrs/colors)
#  - expands AAPT2 <macro> resources (per res dir)
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>
#  - "@id/x" outside values               -> "@+id/x"   (aapt v1 has no forward references)
#  - <attr format=".." name="android:y"/> -> <attr name="android:y"/> (re-declaring a framework attr)
#  - android:z unknown to API 29: dropped as an XML attribute and as a style <item>; inside
#    <declare-styleable> it becomes a local attr "android_z" (so R.styleable.Foo_android_z keeps its
#    name), declared in <shim-attrs.xml>.
use strict; use warnings; use File::Find; use File::Path qw(rmtree);
my ($known_file, $shim_file, @targets) = @ARGV;
die "usage: $0 known-attrs.txt shim.xml res-dir...\n" unless @targets;
my %known; open my $kh, '<', $known_file or die "$known_file: $!"; while (<$kh>) { chomp; $known{$_} = 1 } close $kh;
my %shim;
if (-f $shim_file) { open my $sh, '<', $shim_file; local $/; my $c = <$sh>; $shim{$1} = 1 while $c =~ /<attr name="([^"]+)"/g; close $sh }
sub slurp { open my $h, '<', $_[0] or die "$_[0]: $!"; local $/; my $c = <$h>; close $h; $c }
sub spew  { open my $h, '>', $_[0] or die "$_[0]: $!"; print $h $_[1]; close $h }
sub fix_values {
  my ($c) = @_;
  $c =~ s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  $c =~ s{<dimen\s+name="([^"]*)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  $c =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  $c =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  $c =~ s{<attr\s+name="android:(\w+)"\s*/>}{ $known{$1} ? $& : do { $shim{"android_$1"} = 1; qq(<attr name="android_$1"/>) } }ge;
  $c =~ s{[ \t]*<item\s+name="android:(\w+)"\s*>.*?</item>[ \t]*\n?}{ $known{$1} ? $& : '' }gse;
  $c =~ s{[ \t]*<item\s+name="android:(\w+)"\s*/>[ \t]*\n?}{ $known{$1} ? $& : '' }ge;
  return $c;
}
sub fix_xml {
  my ($c) = @_;
  $c =~ s{"\@id/}{"\@+id/}g;
  $c =~ s{\s+android:(\w+)\s*=\s*"[^"]*"}{ $known{$1} ? $& : '' }ge;
  return $c;
}
for my $t (@targets) {
  if (-f $t) { my $c = slurp($t); my $n = fix_xml($c); spew($t, $n) if $n ne $c; next }
  next unless -d $t;
  opendir my $d, $t or die; for (readdir $d) { rmtree("$t/$_") if -d "$t/$_" && /-v(3[1-9]|[4-9][0-9]|[1-9][0-9]{2,})(-|$)/ } closedir $d;
  my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, $t);
  my %macro;
  for my $f (@files) { next unless $f =~ m{/values[^/]*/[^/]+$}; my $c = slurp($f);
    while ($c =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { my ($n, $v) = ($1, $2); $v =~ s/^\s+|\s+$//g; $macro{$n} = $v } }
  for (1 .. 10) { my $ch = 0; for my $k (keys %macro) { if ($macro{$k} =~ m{^\@macro/(\S+)$} && exists $macro{$1}) { $macro{$k} = $macro{$1}; $ch = 1 } } last unless $ch }
  for my $f (@files) {
    my $c = slurp($f); my $o = $c;
    if (%macro) {
      $c =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
      $c =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    }
    $c = $f =~ m{/values[^/]*/[^/]+$} ? fix_values($c) : fix_xml($c);
    spew($f, $c) if $c ne $o;
  }
}
spew($shim_file, "<resources>\n" . join('', map { qq(    <attr name="$_"/>\n) } sort keys %shim) . "</resources>\n");
