package reigns.card.tale.monster.go;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * The value begins with this package name, so it follows any change of package.
         */
        public static final String MIPUSH_RECEIVE="reigns.card.tale.monster.go.permission.MIPUSH_RECEIVE";
    }
}
