// Stand-in for an obfuscated marker annotation (non-null) of a support library: it only annotates.
package b.b;

public @interface l0 {}
