/*
 * Registers the app's generated mapper with MergedDataBinderMapper, which then answers every
 * layout lookup.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name. It hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new se.evvinor.pej.DataBinderMapperImpl());
    }
}
