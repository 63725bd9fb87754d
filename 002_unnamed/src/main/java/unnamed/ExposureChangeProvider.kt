package unnamed

// Builds the serializer of the ExposureChange object
val exposureChangeSerializerFactory: () -> Any = {
    ObjectSerializer("exposureChange", ExposureChange, arrayOf<Annotation>())
}
