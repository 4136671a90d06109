package android.support.v4.app;

/**
 * Stands in for the support library's Fragment, which no registry here serves: ARouter's annotation processor
 * (arouter-compiler 1.5.2) looks this type up by name while it builds the route tables. Nothing uses it at run
 * time (arouter-api itself is jetified to androidx).
 */
public class Fragment {
}
