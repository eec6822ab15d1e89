package host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part, not the app's: on a phone ARouter lists the route tables by reading the app's dex files. Under
 * Robolectric there are none, so this lists the same classes from the class path (registered in
 * robolectric.properties).
 */
@Implements(ClassUtils.class)
public class ShadowDexClassList {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        ClassLoader loader = ShadowDexClassList.class.getClassLoader();
        // ARouter's own tables (its interceptor service) are in its jar, which lists no folders
        URL own = loader.getResource(ClassUtils.class.getName().replace('.', '/') + ".class");
        if (own != null && "jar".equals(own.getProtocol())) {
            for (java.util.jar.JarEntry e : java.util.Collections.list(((JarURLConnection) own.openConnection()).getJarFile().entries())) {
                String n = e.getName();
                if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                    names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            }
        }
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (!"file".equals(url.getProtocol())) continue;
            String[] files = new File(url.toURI()).list();
            if (files == null) continue;
            for (String file : files) {
                if (file.endsWith(".class")) names.add(packageName + "." + file.substring(0, file.length() - 6));
            }
        }
        return names;
    }
}
