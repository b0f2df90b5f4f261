package com.pelvelin.media.fragment.model;

import com.pelvelin.media.fragment.contract.BuildContract$Model;

public class BuildModel implements BuildContract$Model {
}
