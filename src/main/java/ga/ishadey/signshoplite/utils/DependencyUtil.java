/*
 * Reports whether a class with the given fully qualified name can be loaded, returning false
 * instead of throwing when Class.forName fails.
 */
package ga.ishadey.signshoplite.utils;

public class DependencyUtil {
    
    public static boolean isClass(String classPath) {
        try {
            Class.forName(classPath);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }
    
}
