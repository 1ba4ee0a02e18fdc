package welsara;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;

/** Finds the classes of the plugin's own jar and builds those of a kind; the plugin's registry of named values. */
final class ClassLocator {
   private final PluginBridge plugin;
   private List<Class> classes;
   private final Map<String, Object> registered = new ConcurrentHashMap<>();

   ClassLocator(PluginBridge plugin) {
      this.plugin = plugin;
   }

   static String getJarPath(Class type) {
      try {
         return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
      } catch (URISyntaxException e) {
         throw new IllegalStateException(e);
      }
   }

   /** The classes of the jar, loaded but not initialised; read once, then kept until {@link #refresh}. */
   List<Class> locate(String jarPath) throws IOException {
      if (this.classes == null) {
         List<Class> found = new ArrayList<>();
         try (JarFile jar = new JarFile(jarPath)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
               String name = entries.nextElement().getName();
               if (name.endsWith(".class")) {
                  try {
                     found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ClassLocator.class.getClassLoader()));
                  } catch (ClassNotFoundException | LinkageError e) {
                     // a class built on another platform's API
                  }
               }
            }
         }
         this.classes = found;
      }
      return this.classes;
   }

   /**
    * Builds every concrete class of the jar that is a {@code type}, through its constructor taking
    * {@code parameterTypes}; a class whose {@link Platform} names another platform is not built.
    */
   List loadAll(Class type, Class[] parameterTypes, Object[] args) {
      List built = new ArrayList();
      try {
         for (Class found : this.locate(getJarPath(type))) {
            Platform platform = (Platform) found.getAnnotation(Platform.class);
            if (platform != null && platform.value() != this.plugin.getStatus()) {
               continue;
            }
            if (type.isAssignableFrom(found) && !found.isInterface() && !Modifier.isAbstract(found.getModifiers())) {
               try {
                  built.add(found.getConstructor(parameterTypes).newInstance(args));
               } catch (ReflectiveOperationException | LinkageError e) {
                  this.plugin.getLogger().log(Level.WARNING, found.getName(), e);
               }
            }
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return built;
   }

   /** Keeps the value in the registry under its name (its text). */
   void register(Object value) {
      this.registered.put(String.valueOf(value), value);
   }

   /** Forgets the classes read: the next lookup reads the jar again. */
   void refresh(boolean rescan) {
      this.classes = null;
   }

   /** {@link #loadAll} under the name some callers use. */
   List loadInstances(Class type, Class[] parameterTypes, Object[] args) {
      return this.loadAll(type, parameterTypes, args);
   }
}
