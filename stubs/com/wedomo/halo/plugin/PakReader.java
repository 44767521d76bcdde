// Stand-in for the host program's plugin API.
package com.wedomo.halo.plugin;

import java.io.InputStream;

public interface PakReader {
    Pak readPak(String fileName) throws Exception;

    Pak readPak(InputStream in) throws Exception;

    String getName();

    String getDescription();
}
