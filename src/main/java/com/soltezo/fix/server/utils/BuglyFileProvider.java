package com.soltezo.fix.server.utils;

import androidx.core.content.FileProvider;

/**
 *  专用于 bugly 的file provider
 */
public class BuglyFileProvider extends FileProvider {
}
