// Stand-in for an obfuscated marker annotation (call super) of a support library: it only annotates.
package b.b;

public @interface i_2 {}
