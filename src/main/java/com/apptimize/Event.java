package com.apptimize;

import java.io.Serializable;
import java.util.Map;

public abstract class Event implements Serializable {
    private static final long serialVersionUID = 0L;

    final long timestamp;
    final long duration;
    final long startValue;
    final long endValue;
    final long limit;
    final Map<String, Object> properties;

    Event(BaseBuilder builder) {
        this.timestamp = BaseBuilder._access$000(builder);
        this.duration = BaseBuilder._access$100(builder);
        this.startValue = BaseBuilder._access$200(builder);
        this.endValue = BaseBuilder._access$300(builder);
        this.limit = BaseBuilder._access$400(builder);
        this.properties = BaseBuilder._access$500(builder);
    }
}
