-- The service's schema. Idempotent: make-db runs it at every start.
CREATE TABLE IF NOT EXISTS patch_groups (
  id uuid PRIMARY KEY,
  name text NOT NULL UNIQUE,
  description text,
  node_list text[] NOT NULL DEFAULT '{}',
  rule jsonb,
  node_group_id text,
  state text NOT NULL DEFAULT 'pending' CHECK (state IN ('pending', 'ready', 'failed')),
  failure_action text,
  failed_stage text,
  retryable boolean NOT NULL DEFAULT false,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS windows (
  id uuid PRIMARY KEY,
  window_type text NOT NULL CHECK (window_type IN ('maintenance', 'blackout')),
  name text NOT NULL,
  description text,
  start_time timestamptz NOT NULL,
  end_time timestamptz NOT NULL,
  recurrence text NOT NULL DEFAULT 'none' CHECK (recurrence IN ('none', 'daily', 'weekly')),
  timezone text NOT NULL DEFAULT 'UTC',
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now(),
  UNIQUE (window_type, name)
);

CREATE TABLE IF NOT EXISTS patch_group_windows (
  patch_group_id uuid NOT NULL REFERENCES patch_groups (id) ON DELETE CASCADE,
  window_id uuid NOT NULL REFERENCES windows (id) ON DELETE CASCADE,
  PRIMARY KEY (patch_group_id, window_id)
);

CREATE TABLE IF NOT EXISTS operations (
  id uuid PRIMARY KEY,
  patch_group_id uuid REFERENCES patch_groups (id) ON DELETE CASCADE,
  type text NOT NULL CHECK (type IN ('create-node-group', 'patch')),
  state text NOT NULL DEFAULT 'ready'
    CHECK (state IN ('ready', 'queued', 'running', 'finished', 'failed')),
  from_stage text,
  last_step_index integer NOT NULL DEFAULT -1,
  steps jsonb NOT NULL DEFAULT '[]',
  error text,
  user_id text,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);
CREATE INDEX IF NOT EXISTS operations_patch_group_state ON operations (patch_group_id, state);

CREATE TABLE IF NOT EXISTS jobs (
  id uuid PRIMARY KEY,
  patch_group_id uuid NOT NULL REFERENCES patch_groups (id) ON DELETE CASCADE,
  name text,
  run_type text NOT NULL CHECK (run_type IN ('now', 'once', 'recurring')),
  run_at timestamptz,
  cron text,
  series_end timestamptz,
  timezone text NOT NULL DEFAULT 'UTC',
  options jsonb NOT NULL DEFAULT '{}',
  ignore_maintenance_windows boolean NOT NULL DEFAULT false,
  ignore_blackout_windows boolean NOT NULL DEFAULT false,
  operation_id uuid REFERENCES operations (id) ON DELETE SET NULL,
  done boolean NOT NULL DEFAULT false,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS patch_job_defaults (
  id integer PRIMARY KEY DEFAULT 1 CHECK (id = 1),
  defaults jsonb NOT NULL DEFAULT '{}',
  updated_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS subscriptions (
  id uuid PRIMARY KEY,
  service_name text NOT NULL,
  enabled boolean NOT NULL DEFAULT true,
  credentials bytea,
  key_id uuid,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS node_patch_info (
  certname text PRIMARY KEY,
  package_updates integer NOT NULL DEFAULT 0,
  security_updates integer NOT NULL DEFAULT 0,
  reboot_required boolean NOT NULL DEFAULT false,
  last_patched timestamptz,
  updated_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS events (
  id uuid PRIMARY KEY,
  operation_id uuid,
  certname text NOT NULL,
  kind text NOT NULL,
  payload jsonb NOT NULL DEFAULT '{}',
  state text NOT NULL DEFAULT 'pending' CHECK (state IN ('pending', 'processed')),
  created_at timestamptz NOT NULL DEFAULT now()
);
CREATE INDEX IF NOT EXISTS events_state ON events (state, created_at);
