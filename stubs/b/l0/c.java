// Stand-in for the obfuscated view-binding interface: a() returns the binding's root view.
package b.l0;

public interface c { android.view.View a(); }
