/*
 * A FileChecker for the given path whose needle declares no parameters.
 */
package com.galravia.configuration;

import com.galravia.utils.file.FileChecker;

public class Config extends FileChecker
{
    public Config(String path)
    {
        super(path);
    }

    @Override
    public void needle() {

    }
}
