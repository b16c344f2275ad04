// Stand-in for an obfuscated marker annotation (UI thread) of a support library: it only annotates.
package b.b;

public @interface c1 {}
