/* Stand-in for the Migu SDK's native library libmg20pbase.so: empty, so that
   MiguApplication's System.loadLibrary("mg20pbase") finds a library to load. */
