// Stand-in for an obfuscated marker annotation (nullable) of a support library: it only annotates.
package b.b;

public @interface n0 {}
